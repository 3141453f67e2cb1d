package ru.nordetia.vkhelper.feature.quick_actions.domain.exception;

/**
 * Ошибка когда действие не может быть повторено.
 */
public final class UnretriableActionException extends Exception
{
}
